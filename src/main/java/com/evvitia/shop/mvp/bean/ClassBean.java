/*
 * Read-only category entry holding its id, the topic text and the image reference classimg, all
 * filled from JSON.
 */
package com.evvitia.shop.mvp.bean;

/**
 * One goods category of fstopic/findParent_id.
 */
public class ClassBean {

    private int id;
    private String topic;
    private String classimg;

    public int getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getClassimg() {
        return classimg;
    }
}
