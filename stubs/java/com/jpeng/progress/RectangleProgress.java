// Stand-in for LoadingProgress's rectangle progress; the code only declares a field of this type.
package com.jpeng.progress;

public class RectangleProgress {
}
