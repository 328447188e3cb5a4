/*
 * Empty abstract base type that model classes in this package can extend.
 */
package com.dravavo.core;

public abstract class BaseModel {
}
