package com.evvitia.shop;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Robolectric uses this in place of MyApplication (same package, "Test" prefix). Android starts a
 * process once, Robolectric runs every test in the same one: what a process starts with is set back
 * before each test's onCreate. Glide's tag id may be set only once a process, and ButterKnife takes
 * no click until the main looper has run after the last one (a test may end before it does).
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        try {
            set(ViewTarget.class, "tagId", null);
            set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
            set(DebouncingOnClickListener.class, "enabled", true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
