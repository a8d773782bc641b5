/*
 * Wraps a java.util.Timer so one task can be started and stopped.
 */
package com.evvitia.shop.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时任务: start 后每隔 period 毫秒执行一次 task (首次在一个周期之后)
 */
public class TimeTask {
    private final long period;
    private final TimerTask task;
    private Timer timer;

    public TimeTask(long period, TimerTask task) {
        this.period = period;
        this.task = task;
    }

    public void start() {
        // A second start while the timer exists is ignored, so the task is not scheduled twice.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(task, period, period);
        }
    }

    public void stop() {
        if (timer != null) {
            // cancel stops further runs and ends the timer's thread.
            timer.cancel();
            timer = null;
        }
    }
}
