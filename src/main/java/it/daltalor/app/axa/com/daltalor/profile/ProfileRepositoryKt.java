package it.daltalor.app.axa.com.daltalor.profile;

import org.jetbrains.annotations.NotNull;

public final class ProfileRepositoryKt {
    @NotNull
    private static final ProfileRepository profileRepository = new ProfileRepository(null, 1, null);

    @NotNull
    public static final ProfileRepository getProfileRepository() {
        return profileRepository;
    }
}
