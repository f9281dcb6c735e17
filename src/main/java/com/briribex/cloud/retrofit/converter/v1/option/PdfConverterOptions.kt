/*
 * Carries conversion options made of a single password, which may be null.
 */
package com.briribex.cloud.retrofit.converter.v1.option

data class PdfConverterOptions(val password: String?) : ConverterOptions
