// Stand-in for DataFixerUpper's Codec: decodes a value from a Gson tree (encoding only where a save needs it).
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

@FunctionalInterface
public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);

    /** Writing a value back to a tree; only the tag codecs that saves go through have it. */
    default JsonElement encode(A value) {
        throw new UnsupportedOperationException("This stand-in codec only decodes");
    }

    static <A> Codec<List<A>> list(Codec<A> codec) {
        return json -> {
            List<A> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(codec.decode(e));
            return list;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return obj -> {
            if (!obj.has(name)) throw new IllegalArgumentException("No key " + name + " in " + obj);
            return decode(obj.get(name));
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue;
    }
}
