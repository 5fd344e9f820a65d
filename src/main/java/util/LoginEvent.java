package util;

/** EventBus event: the user has logged in. */
public class LoginEvent {
}
