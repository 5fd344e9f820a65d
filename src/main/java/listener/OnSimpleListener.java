package listener;

/** A callback with no arguments (image loaded, dialog closed...). */
public interface OnSimpleListener {
    void onListen();
}
