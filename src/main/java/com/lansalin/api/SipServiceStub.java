package com.lansalin.api;

/**
 * The binder SipService hands out; asInterface is SipServiceInterface.Stub's.
 */
public abstract class SipServiceStub extends SipServiceInterface.Stub
{
}
