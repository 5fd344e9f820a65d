package common;

/** EventBus event: screens showing user data reload it. */
public class RefreshEvent {
}
