package app.cinema.ui

class FilterItem(val description: String, var checked: Boolean = false) {
    override fun toString() = description
}
