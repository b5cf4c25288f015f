/*
 * Stand-in for the audience-measurement segments of the user, which the measurement service (not
 * part of this build) would give. It holds none.
 */
package com.global.guacamole.data;

public class NielsenUserData {
}
