/*
 * Generic page holder: public counts and an ArrayList of T, null until assigned.
 */
package com.evvitia.shop.mvp.bean;

import java.util.ArrayList;

public class ListWrapper<T> {
    public int totalSize;
    public int pageCount;
    public ArrayList<T> data;
}
