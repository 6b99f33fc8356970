/*
 * An IOException subtype with only the implicit no-argument constructor, so it carries no message.
 */
package com.jalnevel.cslive.security;

import java.io.IOException;

public class CEStreamExhausted extends IOException {
    private static final long serialVersionUID = 1L;
}
