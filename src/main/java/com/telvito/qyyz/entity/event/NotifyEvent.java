/*
 * Carries no data; a receiver can tell it apart only by its type.
 */
package com.telvito.qyyz.entity.event;

public class NotifyEvent {
}
