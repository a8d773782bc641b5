/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.evvitia.shop.mvp.bean;

public class ClassGoodBean {
}
