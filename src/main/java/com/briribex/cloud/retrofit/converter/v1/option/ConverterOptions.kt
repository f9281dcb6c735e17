package com.briribex.cloud.retrofit.converter.v1.option

/**
 * Marker interface with no members, so any of the option classes can be passed as one type.
 */
interface ConverterOptions
// Note : ConverterOptions 是用來統一各種轉檔選項的抽象物件
