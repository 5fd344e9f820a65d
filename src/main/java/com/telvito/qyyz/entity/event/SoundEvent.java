/*
 * Holds no fields; its type alone is what a receiver can test.
 */
package com.telvito.qyyz.entity.event;

public class SoundEvent {
}
