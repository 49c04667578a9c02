// Stand-in for DataFixerUpper's MapCodec: decodes a Gson object's fields.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public interface MapCodec<A> {
    A decode(JsonObject obj);
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(getter, this); }
    /**
     * Non-objects throw; DataFixerUpper gives an error result.
     */
    default Codec<A> codec() { return json -> decode(json.getAsJsonObject()); }
}
