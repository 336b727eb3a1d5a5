package com.ralletia.android.ledlight.utils.remote;

/**
 * Declares no members and serves only as a type.
 */
public interface IRemoteConfigApi {
}
