/*
 * Carries one public int id, set at construction and writable directly.
 */
package com.telvito.qyyz.entity;

import java.io.Serializable;

public class EventBusMessage implements Serializable {
    public int id;

    public EventBusMessage(int id) {
        this.id = id;
    }
}
