/*
 * Copies an object by writing it to an in-memory Java serialization stream and reading it back, so
 * that tests can compare the copy with the original.
 */
package com.hp.vse.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Test helper: a serialization round trip.
 */
final class SerialCopy {
    private SerialCopy() {
    }

    @SuppressWarnings("unchecked")
    static <T> T of(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(object);
        // The stream is closed before its bytes are taken, so that everything buffered reaches the
        // byte array.
        out.close();
        return (T) new ObjectInputStream(
            new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
