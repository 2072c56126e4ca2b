// Stand-in for Google's Place Details web service (GET /maps/api/place/details/json?placeid=...), which the app
// calls for each place suggestion: the address components of the places in stubs/places/places.json.
package backend;

import static backend.Store.*;

import com.google.gson.*;
import java.io.FileNotFoundException;
import java.nio.file.*;

final class PlaceDetails {
    static void register(BackendServer s) {
        s.route("GET", "/maps/api/place/details/json", false, r -> {
            for (JsonElement p : places().getAsJsonArray())
                if (str(p, "placeId").equals(r.q.get("placeid"))) return obj("result", obj("address_components", at(p, "address_components")), "status", "OK");
            return obj("status", "NOT_FOUND");
        });
    }

    /** stubs/places/places.json, found from the working directory up, as the store finds its data. */
    static JsonElement places() throws Exception {
        for (Path c = Path.of("").toAbsolutePath(); c != null; c = c.getParent())
            if (Files.isRegularFile(c.resolve("stubs/places/places.json"))) return JsonParser.parseString(Files.readString(c.resolve("stubs/places/places.json")));
        throw new FileNotFoundException("stubs/places/places.json");
    }
}
