package com.pellarix.gramsieve.internal;

/**
 * Requests queued for the input method; later ones override earlier ones.
 */
public enum ImeRequest {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
