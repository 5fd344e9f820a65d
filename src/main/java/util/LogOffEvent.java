package util;

/** EventBus event: the user has logged out. */
public class LogOffEvent {
}
