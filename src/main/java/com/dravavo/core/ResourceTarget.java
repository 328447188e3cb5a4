/*
 * A marker interface with no members, parameterized by resource type Z.
 */
package com.dravavo.core;

public interface ResourceTarget<Z> {

}
