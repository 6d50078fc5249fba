package app.cinema.ui

/** The format options of the session filter: one per session attribute ("3D", "IMAX"), with its description. */
class AttributeOptions {

    class AttributeOption(val name: String, val description: String) {
        var isChecked = false
    }
}
