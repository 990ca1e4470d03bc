// Stand-in for the Azure Notification Hubs client's NotificationHub (the hub is an Azure service
// that can't be reached here). Registrations are kept in memory per hub path: registering a PNS
// handle again replaces its tags and keeps its registration id, as the hub's upsert does.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationHub {
    private static final Map<String, List<Registration>> hubs = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final String notificationHubPath;

    public NotificationHub(String notificationHubPath, String connectionString, Context context) {
        if (notificationHubPath == null || notificationHubPath.trim().isEmpty()) {
            throw new IllegalArgumentException("notificationHubPath");
        }
        this.notificationHubPath = notificationHubPath;
    }

    public Registration register(String pnsHandle, String... tags) throws Exception {
        if (pnsHandle == null || pnsHandle.trim().isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        synchronized (hubs) {
            List<Registration> registrations = hubs.get(notificationHubPath);
            if (registrations == null) {
                registrations = new ArrayList<>();
                hubs.put(notificationHubPath, registrations);
            }
            String registrationId = null;
            for (int i = 0; i < registrations.size(); i++) {
                if (registrations.get(i).getPNSHandle().equals(pnsHandle)) {
                    registrationId = registrations.remove(i).getRegistrationId();
                    break;
                }
            }
            if (registrationId == null) {
                registrationId = Long.toUnsignedString(random.nextLong()) + "-"
                        + Long.toUnsignedString(random.nextLong()) + "-1";
            }
            Registration registration = new Registration(registrationId, pnsHandle, tags);
            registrations.add(registration);
            return registration;
        }
    }

    /** Test hook (not in the library): the registrations the hub at this path holds. */
    public static List<Registration> getRegistrations(String notificationHubPath) {
        synchronized (hubs) {
            List<Registration> registrations = hubs.get(notificationHubPath);
            return registrations == null ? new ArrayList<Registration>() : new ArrayList<>(registrations);
        }
    }
}
