/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.evvalio.oa.model;

import java.io.Serializable;

public class TempModel implements Serializable {
}
