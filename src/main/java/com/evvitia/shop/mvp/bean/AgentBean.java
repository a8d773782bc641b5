package com.evvitia.shop.mvp.bean;

/**
 * The agent bound to a merchant; only its presence is checked.
 */
public class AgentBean {
}
