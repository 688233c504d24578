package app.pdf

/** Where one image sits on its page, in PDF points: its drawn size and the margins around it. */
class PdfImageSettings {
    var width = 0
    var height = 0
    var topMargin = 0
    var bottomMargin = 0
    var leftMargin = 0
    var rightMargin = 0
}
