package com.torvalio.torvalio;

import android.app.backup.BackupManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBackupManager;

/**
 * Robolectric's BackupManager drops BackupManager.dataChanged(packageName): this one records the
 * packages a backup pass was requested for (registered in robolectric.properties).
 */
@Implements(BackupManager.class)
public class BackupShadow extends ShadowBackupManager {
    public static final List<String> changed = new ArrayList<>();

    @Implementation
    protected static void dataChanged(String packageName) {
        changed.add(packageName);
    }
}
