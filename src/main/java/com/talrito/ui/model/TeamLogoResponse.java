package com.talrito.ui.model;

/**
 * Body of ApiService.getTeamLogo. No code reads its fields.
 */
public class TeamLogoResponse {
}
