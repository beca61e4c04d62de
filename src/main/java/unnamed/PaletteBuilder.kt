package unnamed

/** The icon editor's name for the palette library's builder: PaletteBuilder(bitmap).generate(). */
typealias PaletteBuilder = androidx.palette.graphics.Palette.Builder
