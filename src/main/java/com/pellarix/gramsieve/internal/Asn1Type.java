/*
 * Lists the ASN.1 kinds a value can take, plus an UNENCODED_CONTAINER kind.
 */
package com.pellarix.gramsieve.internal;

public enum Asn1Type {
    ANY,
    CHOICE,
    INTEGER,
    OBJECT_IDENTIFIER,
    OCTET_STRING,
    SEQUENCE,
    SEQUENCE_OF,
    SET_OF,
    BIT_STRING,
    UTC_TIME,
    GENERALIZED_TIME,
    BOOLEAN,
    UNENCODED_CONTAINER
}
