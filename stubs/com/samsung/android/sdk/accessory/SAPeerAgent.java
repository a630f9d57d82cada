package com.samsung.android.sdk.accessory;

/** Stand-in for the Samsung Accessory SDK's peer: an agent on a watch that the framework found. */
public class SAPeerAgent
{
}
