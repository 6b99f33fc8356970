/*
 * An IOException subtype that adds only a constructor handing its message to the parent class.
 */
package com.jalnevel.cslive.security;

import java.io.IOException;

public class CEFormatException extends IOException {

    private static final long serialVersionUID = 1L;

    public CEFormatException(String string) {
        super(string);
    }
}
