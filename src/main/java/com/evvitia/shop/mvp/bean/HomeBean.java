package com.evvitia.shop.mvp.bean;

/**
 * Home banner data. No field is read.
 */
public class HomeBean {
}
