/*
 * Wraps a private, initially empty map from string keys to boolean values.
 */
package app.booking

import java.util.HashMap

class BooleanCache {
    private var cache: HashMap<String, Boolean> = HashMap()
}
