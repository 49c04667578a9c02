// Stand-in for DataFixerUpper's Codec: decodes Gson trees (encodes only for saves).
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.*;

public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<String> STRING = JsonElement::getAsString;

    A decode(JsonElement json);
    default JsonElement encode(A value) { throw new UnsupportedOperationException(); }
    static <A> Codec<List<A>> list(Codec<A> codec) { return json -> json.getAsJsonArray().asList().stream().map(codec::decode).toList(); }
    /**
     * A missing field throws here; DataFixerUpper returns an error result instead.
     */
    default MapCodec<A> fieldOf(String name) { return obj -> decode(Objects.requireNonNull(obj.get(name), name)); }
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return obj -> obj.has(name) ? decode(obj.get(name)) : defaultValue; }
}
