package com.lanmezo.universal.ar

/** Augmented-reality overlays of a call; the engine stand-in has no AR renderer. */
class UniversalAr
