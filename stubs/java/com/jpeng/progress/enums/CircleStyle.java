// Stand-in for LoadingProgress's circle styles: FAN fills a pie slice as loading goes on.
package com.jpeng.progress.enums;

public enum CircleStyle {
    FAN
}
