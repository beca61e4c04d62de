/*
 * Assembles an image loader setup in one static factory call. It snapshots the builder's extras
 * into a read-only map, copies the builder defaults with those extras, wraps builder-derived
 * values in lazy holders and packs everything into LoaderOptions. A RegistryBuilder seeded from
 * the options then collects mappers, keyers, fetchers, decoders and one interceptor. Some of these
 * entries depend on extras flags and on the API level. The builder's lists are then frozen into a
 * ComponentRegistry, and the method returns a new ImageLoaderImpl.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.Collections
import java.util.LinkedHashMap

abstract class ImageLoaderFactory {
    companion object {
        @JvmStatic
        fun create(context: Context): ImageLoaderImpl {
            val builder = LoaderBuilder(context, 8)
            // The builder marker is stored in the extras before the snapshot is taken, so it ends
            // up in the defaults' extras.
            val extrasBuilder = builder.extras as ExtrasBuilder
            (extrasBuilder.entries as LinkedHashMap<Any?, Any?>)[LoaderKeys.builderMarker] = Unit
            val builderContext = builder.context as Context
            val builderDefaults = builder.defaults as RequestDefaults
            val emptyExtras = ExtraValues.EMPTY
            val entries = extrasBuilder.entries as LinkedHashMap<Any?, Any?>
            // Snapshot of the collected extras as a read-only map
            val map: Map<Any?, Any?> = when (entries.size) {
                // Because the marker was just inserted, entries holds at least one element here,
                // and with only the marker the singleton branch is taken.
                0 -> emptyMap()
                1 -> {
                    val entry = entries.entries.first()
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(entries))
            }
            val extras = ExtraValues(map)
            // Every field comes from the builder defaults except extras, which is replaced by the
            // frozen snapshot.
            val defaults = RequestDefaults(
                builderDefaults.fileSystem,
                builderDefaults.interceptorContext,
                builderDefaults.fetcherContext,
                builderDefaults.decoderContext,
                builderDefaults.memoryPolicy,
                builderDefaults.diskPolicy,
                builderDefaults.networkPolicy,
                builderDefaults.placeholderFactory,
                builderDefaults.errorFactory,
                builderDefaults.fallbackFactory,
                builderDefaults.sizeResolver,
                builderDefaults.scale,
                builderDefaults.precision,
                extras
            )
            // lazy defers running these lambdas until the value is first read.
            val builderValue = lazy(BuilderLambda(4, builder))
            val providerValue = lazy(ProviderLambda(1))
            val emptyRegistry = ComponentRegistry(emptyList(), emptyList(), emptyList(), emptyList(), emptyList())
            val options = LoaderOptions(builderContext, defaults, builderValue, providerValue, emptyRegistry)
            val loader = ImageLoaderImpl()
            // A new job plus an exception handler that logs through ExceptionLogger.DEFAULT form
            // the context passed to ScopeFactory.create.
            val job = JobFactory.newJob()
            ScopeFactory.create(job + LoaderExceptionHandler(ExceptionLogger.DEFAULT))
            WeakReference(loader)
            val limit = LoaderLimits.defaultLimit
            val registryBuilder = RegistryBuilder(options.components)
            val optionDefaults = options.defaults
            // A missing key counts as true, so the default fetcher and decoder are added unless
            // the extras turn them off.
            val addDefaults = (optionDefaults.extras.map[RequestKeys.defaultComponentsKey] ?: true) as Boolean
            if (addDefaults) {
                registryBuilder.fetchers.add(ProviderLambda(2))
                registryBuilder.decoders.add(DecoderLambda(2))
            }
            // Each addMapper, addFactory and keyer entry pairs a component with the class it is
            // registered under, such as Uri, Int, ResourceUri or Drawable.
            registryBuilder.addMapper(ConverterLambda(21), Uri::class)
            registryBuilder.addMapper(PackHolder(28), Int::class)
            registryBuilder.keyers.add(ComponentLambda(9) to ResourceUri::class)
            registryBuilder.addFactory(ComponentLambda(14), ResourceUri::class)
            registryBuilder.addFactory(ComponentLambda(27), ResourceUri::class)
            registryBuilder.addFactory(FetcherLambda(4), ResourceUri::class)
            registryBuilder.addFactory(DrawableLambda(4), Drawable::class)
            registryBuilder.addFactory(ComponentLambda(16), Bitmap::class)
            // Parallelism falls back to 4 when the key is unset, and it is read as a Number so any
            // numeric extra converts to Int.
            val parallelism = ((optionDefaults.extras.map[DecoderKeys.parallelismKey] ?: 4) as Number).toInt()
            val permitDefault = DecodeSemaphoreDefaults.defaultPermits
            DecodeSemaphore(parallelism)
            val sdkInt = Build.VERSION.SDK_INT
            val defaultMode = DecoderMode.DEFAULT
            // On API 29 and above, a decoder factory is added when decoding is enabled (true by
            // default) and the mode is DEFAULT or PREFERRED. With all defaults on such a device,
            // the unconditional add below leaves two DecoderFactoryLambda entries.
            if (sdkInt >= 29) {
                if ((optionDefaults.extras.map[DecoderKeys.enabledKey] ?: true) as Boolean) {
                    val mode = (optionDefaults.extras.map[DecoderKeys.modeKey] ?: defaultMode) as DecoderMode
                    if (mode == defaultMode || mode == DecoderMode.PREFERRED) {
                        val decoderOptions = DecoderOptions()
                        registryBuilder.decoders.add(DecoderFactoryLambda(4, decoderOptions))
                    }
                }
            }
            val mode = (optionDefaults.extras.map[DecoderKeys.modeKey] ?: defaultMode) as DecoderMode
            val decoderOptions = DecoderOptions()
            registryBuilder.decoders.add(DecoderFactoryLambda(4, decoderOptions))
            registryBuilder.addMapper(PathLambda(10), File::class)
            registryBuilder.addFactory(PackHolder(10), ResourceUri::class)
            registryBuilder.addFactory(ConverterLambda(28), ByteBuffer::class)
            registryBuilder.addMapper(StringLambda(3), String::class)
            registryBuilder.addMapper(PackHolder(20), PathInfo::class)
            registryBuilder.keyers.add(CacheKeyLambda(12) to ResourceUri::class)
            registryBuilder.keyers.add(PathLambda(28) to ResourceUri::class)
            registryBuilder.addFactory(PathLambda(11), ResourceUri::class)
            registryBuilder.addFactory(ComponentLambda(18), ByteArray::class)
            registryBuilder.addFactory(ResourceLambda(28), ResourceUri::class)
            registryBuilder.interceptors.add(RequestInterceptor())
            ComponentRegistry(
                ListUtils.immutableCopy(registryBuilder.interceptors),
                ListUtils.immutableCopy(registryBuilder.mappers),
                ListUtils.immutableCopy(registryBuilder.keyers),
                ListUtils.immutableCopy(registryBuilder.fetchers),
                ListUtils.immutableCopy(registryBuilder.decoders)
            )
            return loader
        }
    }
}
