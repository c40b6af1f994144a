// Stand-in for Urban Airship's push manager (not served here): keeps the enabled flags and the
// notification factory.
package com.urbanairship.push;

public class PushManager {

    private boolean userNotificationsEnabled;
    private boolean pushEnabled;
    private Object notificationFactory;

    public void setUserNotificationsEnabled(boolean enabled) {
        userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }

    public void setPushEnabled(boolean enabled) {
        pushEnabled = enabled;
    }

    public void setNotificationFactory(Object notificationFactory) {
        this.notificationFactory = notificationFactory;
    }
}
