package it.daltalor.app.axa.com.daltalor.profile;

import org.jetbrains.annotations.NotNull;

public final class PermissionRepositoryKt {
    @NotNull
    private static final PermissionRepository permissionRepository = new PermissionRepository(null, 1, null);

    @NotNull
    public static final PermissionRepository getPermissionRepository() {
        return permissionRepository;
    }
}
