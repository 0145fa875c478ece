package com.a23.rsts.data.entities;

/**
 * The "rtcsProtocol" object of an RSTS message, as Gson reads it into RSTSData.
 */
public class RtcsProtocol {
}
