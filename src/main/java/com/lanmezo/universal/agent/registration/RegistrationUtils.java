package com.lanmezo.universal.agent.registration;

public final class RegistrationUtils {}
