// Stand-in for LoadingProgress's rotating progress; the code only declares a field of this type.
package com.jpeng.progress;

public class RotateProgress {
}
