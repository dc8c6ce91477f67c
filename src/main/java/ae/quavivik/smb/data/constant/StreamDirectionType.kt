/*
 * Names two stream directions, each carrying a signed integer step value.
 */
package ae.quavivik.smb.data.constant

enum class StreamDirectionType(private var value: Int) {
    FORWARD(1),
    BACKWARD(-1);
}
