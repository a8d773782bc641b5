package com.evvitia.shop.mvp.bean;

/**
 * Reply of the version check. No field is read.
 */
public class SuccessBean {
}
