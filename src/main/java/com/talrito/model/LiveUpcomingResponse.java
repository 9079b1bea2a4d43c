package com.talrito.model;

/**
 * Body of ApiService.getLiveUpcoming. No code reads its fields.
 */
public class LiveUpcomingResponse {
}
