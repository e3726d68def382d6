package com.zalrobex.langjiu.util.server;

/**
 * 创建BroadcastManager单例时用作同步锁
 */

public class BroadcastLock {
}
